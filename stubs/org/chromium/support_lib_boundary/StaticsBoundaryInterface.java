// Plain stand-in for an outside library type used only by a branch no job takes.
package org.chromium.support_lib_boundary;

public class StaticsBoundaryInterface {
}
