/*
 * Names the two HTTP request methods, GET and POST.
 */
package com.iflytek.elpmobile.app.common.user.login;

public enum RequestMethod {
    GET, POST
}
