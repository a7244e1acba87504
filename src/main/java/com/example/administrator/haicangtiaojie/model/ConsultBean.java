/*
 * Read-only holder of one consultation message: the sender's name and image, the time, a read
 * flag, the content type and the content. No code here assigns the fields.
 */
package com.example.administrator.haicangtiaojie.model;

public class ConsultBean {
    private String clientImage;
    private String clientName;
    private String consultTime;
    /**
     * Stays false unless filled from outside.
     */
    private boolean readflag;
    private String contentType;
    private String content;

    public String getClientImage() {
        return clientImage;
    }

    public String getClientName() {
        return clientName;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public boolean isReadflag() {
        return readflag;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }
}
