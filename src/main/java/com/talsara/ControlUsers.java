/*
 * Declares session start and end callbacks whose bodies are empty, so calling them has no effect.
 */
package com.talsara;

import javax.servlet.http.HttpSession;

public class ControlUsers {
    
    public void Session_Start(HttpSession aSession, OnlineUser aOnlineUser){
    }
    public void Session_End(HttpSession aSession, OnlineUser aOnlineUser){
    }
    
}
