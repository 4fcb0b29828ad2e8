/*
 * Gson model for server replies. The boxed Boolean fields stay null when their key is absent, and
 * output, when present, carries user_quick_block_id as a string.
 */
package com.az.livevideochat.model.login;

public class MainLogin {

    private Boolean status;
    private Boolean is_banned;
    private String message;
    private Output output;

    public Boolean getStatus() {
        return status;
    }

    public Boolean getIs_banned() {
        return is_banned;
    }

    public String getMessage() {
        return message;
    }

    public Output getOutput() {
        return output;
    }

    public static class Output {

        private String user_quick_block_id;

        public String getUser_quick_block_id() {
            return user_quick_block_id;
        }
    }
}
