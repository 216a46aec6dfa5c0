package com.cy.browser.utils;

// Whether the built-in player replays a video when it ends (the player's loop button)
public class VideoLoopState {
    public static boolean loopEnabled;
}
