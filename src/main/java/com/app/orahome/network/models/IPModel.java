/*
 * Holds ip and error strings; only ip has a getter, though toString prints both.
 */
package com.app.orahome.network.models;

public class IPModel {
  String ip ;
  String error ;

  public String getIp() {
    return ip;
  }

  @Override
  public String toString() {
    return "IPModel{" +
      "ip='" + ip + '\'' +
      ", error='" + error + '\'' +
      '}';
  }
}
