package com.weltetia.common.entity.personal;

import java.util.List;

/**
 * Stand-in for the app's home config answer (a JSON bean): the floors of the page.
 */
public class HomeConfigResponse {
    public String code;
    public List<HomeConfig> jdHomeConfig;
}
