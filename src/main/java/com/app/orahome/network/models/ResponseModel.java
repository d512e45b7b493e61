/*
 * Pairs generic content with an int status; lacking setters, both stay null and zero unless filled
 * externally.
 */
package com.app.orahome.network.models;

public class ResponseModel <T>{
    private T content;
    private int status;

    public T getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ResponseModel{" +
                "content=" + content +
                ", status=" + status +
                '}';
    }
}
