package com.galvotec.admin.mail;

import com.galvotec.FSeed;

/**
 * Mail account settings held as plain fields. Setters accept any value without checks, and the
 * port is kept as a String rather than a number.
 */
public class FMailAccount extends FSeed {
    private int serverTypeId;
    private int id;
    private int index;
    private int sercure;
    private int userId;
    private int orderEmail;
    private int active;
    /**
     * The String fields are null on a new instance until reset or a setter runs.
     */
    private String userMail;
    private String passMail;
    private String serverMail;
    /**
     * Stays null until setPortMail is called, because reset does not touch it.
     */
    private String portMail;
    private int status;

    /**
     * Clears only userId, id, userMail, passMail, serverMail, status and sercure. serverTypeId,
     * index, orderEmail, active and portMail keep their values, so a reused instance carries them
     * over. The cleared Strings become "" rather than null.
     */
    public void reset() {
        this.userId = 0;
        this.id = 0;
        this.userMail = "";
        this.passMail = "";
        this.serverMail = "";
        this.status = 0;
        this.sercure = 0;
    }
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the userMail
     */
    public String getUserMail() {
        return userMail;
    }

    /**
     * @param userMail the userMail to set
     */
    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    /**
     * @return the passMail
     */
    public String getPassMail() {
        return passMail;
    }

    /**
     * @param passMail the passMail to set
     */
    public void setPassMail(String passMail) {
        this.passMail = passMail;
    }

    /**
     * @return the serverMail
     */
    public String getServerMail() {
        return serverMail;
    }

    /**
     * @param serverMail the serverMail to set
     */
    public void setServerMail(String serverMail) {
        this.serverMail = serverMail;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * @return the orderEmail
     */
    public int getOrderEmail() {
        return orderEmail;
    }

    /**
     * @param orderEmail the orderEmail to set
     */
    public void setOrderEmail(int orderEmail) {
        this.orderEmail = orderEmail;
    }

    /**
     * @return the portMail
     */
    public String getPortMail() {
        return portMail;
    }

    /**
     * @param portMail the portMail to set
     */
    public void setPortMail(String portMail) {
        this.portMail = portMail;
    }

    /**
     * @return the serverTypeId
     */
    public int getServerTypeId() {
        return serverTypeId;
    }

    /**
     * @param serverTypeId the serverTypeId to set
     */
    public void setServerTypeId(int serverTypeId) {
        this.serverTypeId = serverTypeId;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the sercure
     */
    public int getSercure() {
        return sercure;
    }

    /**
     * @param sercure the sercure to set
     */
    public void setSercure(int sercure) {
        this.sercure = sercure;
    }

    /**
     * @return the active
     */
    public int getActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(int active) {
        this.active = active;
    }
}
