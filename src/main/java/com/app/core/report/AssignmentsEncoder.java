/*
 * Writes an Assignments value into an EncoderContext as one field, "assignments", through a
 * stateless shared INSTANCE.
 */
package com.app.core.report;

import com.app.core.encode.DataEncoder;
import com.app.core.encode.EncoderContext;
import com.app.core.encode.FieldDescriptor;
import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements DataEncoder {
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

  public static final FieldDescriptor ASSIGNMENTS_DESCRIPTOR = FieldDescriptor.of("assignments");

  @Override
  public final void encode(final Object obj, final Object contextObj) throws IOException {
    final Assignments assignments = (Assignments) obj;
    final EncoderContext context = (EncoderContext) contextObj;
    // The input must be an AssignmentsImpl, or the cast throws ClassCastException; the whole list
    // is handed to the context, which decides how its items are written.
    final List<?> assignmentList = ((AssignmentsImpl) assignments).assignments;
    context.add(ASSIGNMENTS_DESCRIPTOR, assignmentList);
  }
}
