package com.dalsalor.maxnina.http;

import com.google.gson.JsonParseException;

/**
 * Failure of a backend call: the envelope's nonzero code with its msg, or an answer that could not
 * be parsed. toString gives the message, which is what BaseObserver shows.
 */
public class MyException extends RuntimeException {
  public int code;
  public String message;

  public MyException(int code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }

  /**
   * Keeps the parse error as the cause.
   */
  public MyException(JsonParseException e) {
    super(e.getMessage(), e);
    this.message = e.getMessage();
  }

  public int getCode() {
    return code;
  }

  /**
   * Returns only the message, without the class name Throwable.toString would add.
   */
  @Override public String toString() {
    return message;
  }
}
