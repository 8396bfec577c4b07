package com.britevel.cre.frame.net.mock;

/**
 * A canned reply that HttpUtil delivers instead of a request; implementations need a no-arg constructor.
 */
public interface MockService {

    String getResponse();
}
