/*
 * Callback that receives a finished HttpServiceJsonResponse carrying data of type T.
 */
package com.obmevio.EIDGuide.service;

public interface IHttpServiceJsonResponse<T> {
    void Callback(HttpServiceJsonResponse<T> res);
}
