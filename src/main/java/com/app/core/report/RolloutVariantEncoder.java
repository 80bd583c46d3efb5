/*
 * Writes a RolloutVariant into an EncoderContext as four fields read from RolloutVariantImpl,
 * through a stateless shared INSTANCE.
 */
package com.app.core.report;

import com.app.core.encode.DataEncoder;
import com.app.core.encode.EncoderContext;
import com.app.core.encode.FieldDescriptor;
import java.io.IOException;

public final class RolloutVariantEncoder implements DataEncoder {
  public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();

  public static final FieldDescriptor ROLLOUT_VARIANT_DESCRIPTOR =
      FieldDescriptor.of("rolloutVariant");
  public static final FieldDescriptor PARAMETER_KEY_DESCRIPTOR =
      FieldDescriptor.of("parameterKey");
  public static final FieldDescriptor PARAMETER_VALUE_DESCRIPTOR =
      FieldDescriptor.of("parameterValue");
  public static final FieldDescriptor TEMPLATE_VERSION_DESCRIPTOR =
      FieldDescriptor.of("templateVersion");

  @Override
  public final void encode(final Object obj, final Object contextObj) throws IOException {
    final RolloutVariant rolloutVariant = (RolloutVariant) obj;
    final EncoderContext context = (EncoderContext) contextObj;
    // Only RolloutVariantImpl works here; any other RolloutVariant subclass fails this cast with
    // ClassCastException.
    final RolloutVariantImpl rolloutVariantImpl = (RolloutVariantImpl) rolloutVariant;
    // The value in rolloutAssignment is written under the rolloutVariant name; the context decides
    // how that nested value is encoded.
    context.add(ROLLOUT_VARIANT_DESCRIPTOR, rolloutVariantImpl.rolloutAssignment);
    context.add(PARAMETER_KEY_DESCRIPTOR, rolloutVariantImpl.parameterKey);
    context.add(PARAMETER_VALUE_DESCRIPTOR, rolloutVariantImpl.parameterValue);
    // templateVersion is the only field written through the long-typed add.
    context.addLong(TEMPLATE_VERSION_DESCRIPTOR, rolloutVariantImpl.templateVersion);
  }
}
