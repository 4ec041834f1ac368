package com.weltetia.common.frame;

/**
 * Stand-in for the app's activity contract, which the network layer takes as the request's owner.
 */
public interface IMyActivity {
}
