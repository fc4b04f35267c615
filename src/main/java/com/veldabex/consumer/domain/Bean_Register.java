/*
 * Registration response whose data holds the phone number, user name and user id.
 */
package com.veldabex.consumer.domain;

public class Bean_Register extends MySerializable {
    public Register data;

    public class Register {
        public String phoneNumber;
        public String userName;
        public String userId;
    }
}
