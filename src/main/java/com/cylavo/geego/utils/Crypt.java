/*
 * Contract pairing an encode and a decode of strings, either of which may throw any exception.
 */
package com.cylavo.geego.utils;

public interface Crypt {

    public String encode(String source) throws Exception;

    public String decode(String crypt) throws Exception;

}
