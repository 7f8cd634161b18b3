package com.rennoVex.models;

/**
 * A user of the app; no field is read yet.
 */
public class User {
}
