package com.elvemex.wongtaisin2014;

/**
 * JSON parser for the remote access; MainActivity creates one and calls nothing on it yet.
 */
public class JSONParser {

    /**
     * It has no state, so creating one does nothing.
     */
    public JSONParser() {
    }
}
