package com.weltetia.cleanmvp.presenter;

/**
 * Stand-in for the app framework's navigator base: the type that screens hand their page jumps to.
 */
public class BaseNavigator {
}
