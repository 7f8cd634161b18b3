/*
 * Holds the base Instagram web address as a shared static string.
 */
package com.rennoVex.utils;

public class Constants {
    public static String INSTA_URL = "https://www.instagram.com/";
}
