// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.json;

public class EncoderConfig {
    public Object fallbackEncoder;
    public Object ignoreNulls;
    public Object objectEncoders;
    public Object valueEncoders;
}
