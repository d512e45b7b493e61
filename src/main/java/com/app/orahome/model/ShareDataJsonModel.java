/*
 * Wraps a list of ShareDataInsideJsonModel entries under the field data.
 */
package com.app.orahome.model;

import java.util.List;

public class ShareDataJsonModel {

    /**
     * Never assigned here, so getData returns null until it is set.
     */
    List<ShareDataInsideJsonModel> data;

    public List<ShareDataInsideJsonModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ShareDataJsonModel{" +
                "data=" + data +
                '}';
    }
}
