/*
 * Callback pair for reporting an untyped success or error result.
 */
package com.obmevio.EIDGuide.service;

public interface IResult {
    void notifySuccess(Object object);
    void notifyError(Object object);
}
