/*
 * Holds an error message and a response code that response models such as AppConfig inherit
 * alongside their parsed fields.
 */
package com.jalbenia.hindinews.pojo.apistatus;

public class ApiStatus{

    private String errorMessage;
    private int responceCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getResponceCode() {
        return responceCode;
    }

    public void setResponceCode(int responceCode) {
        this.responceCode = responceCode;
    }
}
