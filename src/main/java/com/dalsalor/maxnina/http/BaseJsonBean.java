package com.dalsalor.maxnina.http;

/**
 * Envelope of every backend answer: {"code":0,"msg":"…","info":{"data":…}}; code 0 is success.
 */
public class BaseJsonBean<T> {
  /**
   * Field names match the envelope's JSON keys.
   */
  public int code;
  public String msg;
  public BaseInfoBean<T> info;
}
