package d.c.a;

/**
 * Stand-in for the logging interceptor library's level (not served); name kept as NetworkModule
 * calls it. BASIC logs the request line and the response status.
 */
public enum c_2 {
    NONE,
    BASIC
}
