package com.calrizo.calrizo.domain.model.community.filter;

import java.util.HashMap;

/** The chosen community filter values by filter name; sent as query parameters. */
public class UserSearchFilter extends HashMap<String, String> {
}
