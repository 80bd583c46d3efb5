/*
 * Writes a RolloutAssignment into an EncoderContext as two fields, rolloutId then variantId, read
 * from RolloutAssignmentImpl; INSTANCE is a stateless shared encoder.
 */
package com.app.core.report;

import com.app.core.encode.DataEncoder;
import com.app.core.encode.EncoderContext;
import com.app.core.encode.FieldDescriptor;
import java.io.IOException;

public final class RolloutAssignmentEncoder implements DataEncoder {
  public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

  public static final FieldDescriptor ROLLOUT_ID_DESCRIPTOR = FieldDescriptor.of("rolloutId");
  public static final FieldDescriptor VARIANT_ID_DESCRIPTOR = FieldDescriptor.of("variantId");

  @Override
  public final void encode(final Object obj, final Object contextObj) throws IOException {
    final RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
    final EncoderContext context = (EncoderContext) contextObj;
    // The abstract RolloutAssignment has no fields, so the encoder narrows its input to
    // RolloutAssignmentImpl; any other subclass throws ClassCastException.
    final RolloutAssignmentImpl rolloutAssignmentImpl = (RolloutAssignmentImpl) rolloutAssignment;
    context.add(ROLLOUT_ID_DESCRIPTOR, rolloutAssignmentImpl.rolloutId);
    context.add(VARIANT_ID_DESCRIPTOR, rolloutAssignmentImpl.variantId);
  }
}
