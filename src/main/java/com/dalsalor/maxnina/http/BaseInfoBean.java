package com.dalsalor.maxnina.http;

/**
 * The "info" part of the envelope, holding the payload in data.
 */
public class BaseInfoBean<T> {
  /**
   * The payload of type T, as in info.data.
   */
  public T data;
}
