/*
 * Static shortcut to the ShopApi held by RetrofitClient.getInstance().
 */
package com.dalsalor.maxnina.http;

public class ApiServiceProvider {

  public static ShopApi getApiService() {
    return RetrofitClient.getInstance().getApiService();
  }
}
