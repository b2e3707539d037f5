package com.jalbeza.app.face_lock_screen;

/**
 * The application's constants, shared by the screens that implement it.
 */
public interface Const {
}
