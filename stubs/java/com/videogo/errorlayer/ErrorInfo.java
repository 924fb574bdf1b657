// Stand-in for the Ezviz open SDK error record (not served): sent as msg.obj with a play failure.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode;
    public String description;
    public String sulution;
}
