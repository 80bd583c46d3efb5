/*
 * Writes an Identifier into an EncoderContext as a single "identifier" field taken from
 * IdentifierImpl, through a stateless shared INSTANCE.
 */
package com.app.core.report;

import com.app.core.encode.DataEncoder;
import com.app.core.encode.EncoderContext;
import com.app.core.encode.FieldDescriptor;
import java.io.IOException;

public final class IdentifierEncoder implements DataEncoder {
  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

  public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.of("identifier");

  @Override
  public final void encode(final Object obj, final Object contextObj) throws IOException {
    final Identifier identifier = (Identifier) obj;
    final EncoderContext context = (EncoderContext) contextObj;
    // Inputs that are not an IdentifierImpl fail this cast with ClassCastException.
    final String value = ((IdentifierImpl) identifier).identifier;
    context.add(IDENTIFIER_DESCRIPTOR, value);
  }
}
