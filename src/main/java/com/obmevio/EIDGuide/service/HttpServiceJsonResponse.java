/*
 * Pairs a payload of type T with a description string that marks an error when it is non-empty.
 * The static helpers read these wrappers defensively. A null wrapper, description or payload
 * counts as no error or as a false result. GetResultMsg joins the descriptions of several Boolean
 * results into one message.
 */
package com.obmevio.EIDGuide.service;

import java.util.ArrayList;

public class HttpServiceJsonResponse<T> {

    public String Description;
    public T Data;

    public HttpServiceJsonResponse(String Description, T Data) {
        this.Description = Description;
        this.Data = Data;

    }

    public static <T> HttpServiceJsonResponse<T> getExceptionMessage(String exceptionDetails) {
        return new HttpServiceJsonResponse<>(exceptionDetails, null);
    }

    /**
     * True only when res is non-null and its description is non-null and non-empty.
     */
    public static <T> boolean checkHasErrorDescription(HttpServiceJsonResponse<T> res) {

        return !(res == null || res.getDescription() == null || res.getDescription().isEmpty());
    }

    public String getDescription() {
        return Description;
    }

    public T getData() {
        return Data;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setData(T data) {
        Data = data;
    }

    public static boolean resultIsTrue(HttpServiceJsonResponse<Boolean> res) {
        // True only when Data is Boolean.TRUE; a null res, a null Data and FALSE all give false.
        return !(res == null || res.getData() == null || !res.getData());
    }

    public static boolean resultIsTrueResponseResult(HttpServiceJsonResponse<ResponseResult> res) {
        return !(res == null || res.getData() == null || !res.getData().ISsuccess);
    }

    public static String getErrorMessage(HttpServiceJsonResponse<Boolean> res) {
        if (checkHasErrorDescription(res)) {
            return res.getDescription();
        }
        return "";
    }

    /**
     * Empty or null descriptions are skipped. "(" comes before the first description kept, a comma
     * between two, and ")" after the last. For example, descriptions "a", empty and "b" give
     * "(a,b)", and empty and "b" give "(b)"; with none kept the result is "".
     */
    public static String GetResultMsg(ArrayList<HttpServiceJsonResponse<Boolean>> results) {
        StringBuilder returnResult = new StringBuilder();
        try {

            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getDescription() != null && !results.get(i).getDescription().isEmpty()) {
                    returnResult.append(returnResult.length() == 0 ? "(" : ",");
                    returnResult.append(results.get(i).getDescription());
                }
            }
            if (returnResult.length() > 0) {
                returnResult.append(")");
            }
            return returnResult.toString();
        } catch (Exception ex) {
        }
        return returnResult.toString();
    }
}
