/*
 * Chooses the process-wide WebViewProviderFactory once, in static initialisation. When
 * CloseableUtils supplies an invocation handler, a proxy for
 * WebViewProviderFactoryBoundaryInterface is wrapped in an ActionDispatcher. When the glue class
 * cannot be found, a MissingProviderFactory is used instead. WebViewFeatureSet and
 * MultiProcessSupport read the resulting factory.
 */
package com.app.webkit;

import com.a.a.collect.CloseableUtils;
import com.app.core.view.ActionDispatcher;
import com.app.ui.LazyFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
  public static final WebViewProviderFactory factory;

  static {
    WebViewProviderFactory local;
    try {
      InvocationHandler handler = CloseableUtils.loadProviderFactoryHandler();
      local = new ActionDispatcher(11,
          (WebViewProviderFactoryBoundaryInterface) LazyFactory.createProxy(WebViewProviderFactoryBoundaryInterface.class, handler));
    } catch (ClassNotFoundException e) {
      // No WebView glue layer available.
      local = new MissingProviderFactory();
    } catch (NoSuchMethodException e) {
      // Any other reflection failure is rethrown here. Escaping a static initialiser, it reaches
      // the first user as ExceptionInInitializerError, and every later use of this class fails
      // with NoClassDefFoundError.
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
    factory = local;
  }
}
