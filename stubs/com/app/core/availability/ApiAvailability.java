// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.availability;

public class ApiAvailability {
    public static com.app.core.availability.ApiAvailability INSTANCE;
}
