/*
 * Holds the outcome of an operation: a success flag, a message, an ID, a name and extra details.
 * The constructors fill different subsets of these fields. The four-argument one leaves
 * more_details null, while the others set the fields they don't take to empty strings. Static
 * helpers build success or failure results, join names or messages across a list, and find a
 * result by ID.
 */
package com.obmevio.EIDGuide.service;

import java.util.ArrayList;

public class ResponseResult {

    public boolean ISsuccess;
    public String ResultMessage;
    public String ID;
    public String Name;
    public  String more_details;

    public ResponseResult() {
    }


    public ResponseResult(boolean ISsuccess, String ResultMessage, String ID, String name) {
        this.ISsuccess = ISsuccess;
        this.ResultMessage = ResultMessage;
        this.ID = ID;
        this.Name = name;
    }

    public ResponseResult(boolean ISsuccess, String ResultMessage) {
        this.ISsuccess = ISsuccess;
        this.ResultMessage = ResultMessage;

        this.more_details = "";
        this.ID = "";
        this.Name = "";
    }

    /**
     * Builds a success with an empty message, ID and Name, carrying only the given option in
     * more_details.
     */
    public ResponseResult( String some_option) {
        this.ISsuccess =true;
        this.ResultMessage = "";
        this.ID = "";
        this.Name = "";
        this.more_details=some_option;
    }


    /**
     * Joins results the same way as HttpServiceJsonResponse.GetResultMsg, but on Name, so the
     * names "x" and "y" give "(x,y)".
     */
    public static String GetResultMsg(ArrayList<ResponseResult> results) {
        StringBuilder returnResult = new StringBuilder();
        try {

            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).Name!= null && !results.get(i).Name.isEmpty()) {
                    returnResult.append(returnResult.length() == 0 ? "(" : ",");
                    returnResult.append(results.get(i).Name);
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

    /**
     * Each non-empty ResultMessage is followed by a newline, so the messages "ok", null and "done"
     * give "ok\ndone\n".
     */
    public static String GetResponseResultDetails(ArrayList<ResponseResult> results) {
        StringBuilder returnResult = new StringBuilder();
        try {

            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).ResultMessage != null && !results.get(i).ResultMessage.isEmpty()) {
                    returnResult.append(results.get(i).ResultMessage);

                    returnResult.append("\n");
                }
            }
            return returnResult.toString();
        } catch (Exception ex) {
        }
        return returnResult.toString();
    }

    /**
     * Searches the list in order and returns the first result whose ID equals guid. It returns
     * null when nothing matches or the list is null. An element with a null ID throws
     * NullPointerException.
     */
    public static ResponseResult GetResponseByGuid(String guid, ArrayList<ResponseResult> results) {
        if (results == null)
            return null;
        for (ResponseResult i : results) {
            if (i.ID.equals(guid))
                return i;
        }
        return null;
    }

    public static ResponseResult BuildSuccuessful() {
        return new ResponseResult(true, "");
    }

    public static ResponseResult BuildFailure(String msg) {
        return new ResponseResult(false, msg);
    }
}
