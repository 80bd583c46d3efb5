/*
 * Writes a ClientInfo into an EncoderContext as four named fields read straight from
 * ClientInfoImpl; INSTANCE is a stateless encoder that can be shared.
 */
package com.app.core.report;

import com.app.core.encode.DataEncoder;
import com.app.core.encode.EncoderContext;
import com.app.core.encode.FieldDescriptor;
import java.io.IOException;

public final class ClientInfoEncoder implements DataEncoder {
  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  public static final FieldDescriptor PLATFORM_DESCRIPTOR = FieldDescriptor.of("platform");
  public static final FieldDescriptor VERSION_DESCRIPTOR = FieldDescriptor.of("version");
  public static final FieldDescriptor BUILD_VERSION_DESCRIPTOR =
      FieldDescriptor.of("buildVersion");
  public static final FieldDescriptor JAILBROKEN_DESCRIPTOR = FieldDescriptor.of("jailbroken");

  @Override
  public final void encode(final Object obj, final Object contextObj) throws IOException {
    final ClientInfo clientInfo = (ClientInfo) obj;
    final EncoderContext context = (EncoderContext) contextObj;
    // Any ClientInfo other than a ClientInfoImpl fails this cast with ClassCastException.
    final ClientInfoImpl clientInfoImpl = (ClientInfoImpl) clientInfo;
    // The typed adds keep each field's type: platform goes in as an int and jailbroken as a
    // boolean, while version and buildVersion go through the plain add.
    context.addInt(PLATFORM_DESCRIPTOR, clientInfoImpl.platform);
    context.add(VERSION_DESCRIPTOR, clientInfoImpl.version);
    context.add(BUILD_VERSION_DESCRIPTOR, clientInfoImpl.buildVersion);
    context.addBoolean(JAILBROKEN_DESCRIPTOR, clientInfoImpl.jailbroken);
  }
}
