package com.draratia.app.core;

/** The user's gender, stored by its name. */
public enum Gender {
    FEMALE, MALE
}
