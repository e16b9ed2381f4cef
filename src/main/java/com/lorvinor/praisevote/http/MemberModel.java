/*
 * Holds the status the member server answered, carried in HttpRequest's Handler messages.
 */
package com.lorvinor.praisevote.http;

public class MemberModel {

    private final String status;

    public MemberModel(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
