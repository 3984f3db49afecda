/*
 * Base for deferred import selectors that, at construction, records the class a concrete subclass
 * binds to T and returns it from getAnnotationClass.
 */
package com.hs.cfg.client.annotation.impl;

import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.DeferredImportSelector;
import org.springframework.core.GenericTypeResolver;

/**
 * 自定义slection基类
 */
public abstract class CfgCenterComponentSpringFactoryImportSelector<T> implements DeferredImportSelector,
    BeanClassLoaderAware, EnvironmentAware {

  private Class<T> annotationClass;

  protected CfgCenterComponentSpringFactoryImportSelector() {
    // Spring resolves T from the subclass declaration; if it cannot, the stored class is null.
    this.annotationClass = (Class<T>) GenericTypeResolver
        .resolveTypeArgument(getClass(), CfgCenterComponentSpringFactoryImportSelector.class);
  }

  protected Class<T> getAnnotationClass() {
    return this.annotationClass;
  }

}
