/*
 * Handles the @CfgCenterComponent import that Spring triggers. The whole job runs in
 * selectImports, using the class loader set beforehand. Each declared field carrying one of the
 * four value annotations is recorded as an entry in the process-wide CfgCenterComponentMgr list.
 * The selector then returns the updater class so that Spring imports it as a further
 * configuration.
 */
package com.hs.cfg.client.annotation.impl;

import com.hs.cfg.client.annotation.CfgCenterComponent;
import com.hs.cfg.client.annotation.CfgCenterDoubleValue;
import com.hs.cfg.client.annotation.CfgCenterIntegerValue;
import com.hs.cfg.client.annotation.CfgCenterLongValue;
import com.hs.cfg.client.annotation.CfgCenterStringValue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.util.ClassUtils;

/**
 * 配置文件类注解的导入：登记配置类中带值注解的属性，并引入更新组件
 */
public class CfgCenterComponentImpl
    extends CfgCenterComponentSpringFactoryImportSelector<CfgCenterComponent> {

  /**
   * Annotations are matched by exact type, so any annotation not in this list is skipped.
   */
  private static final List<Class<?>> VALUE_ANNOTATIONS = Arrays.asList(CfgCenterStringValue.class,
      CfgCenterIntegerValue.class, CfgCenterLongValue.class, CfgCenterDoubleValue.class);

  private ClassLoader beanClassLoader;

  private Environment environment;

  @Override
  public String[] selectImports(AnnotationMetadata metadata) {
    // Spring sets the bean class loader before calling selectImports, and the class is resolved
    // with it.
    Class<?> clazz = ClassUtils.resolveClassName(metadata.getClassName(), beanClassLoader);
    // getDeclaredFields returns only this class's own fields, not inherited ones.
    for (Field field : clazz.getDeclaredFields()) {
      for (Annotation annotation : field.getAnnotations()) {
        if (VALUE_ANNOTATIONS.contains(annotation.annotationType())) {
          // For ExampleConfig.port this gives propName "example.port" and the attribute's default
          // value as an Object.
          Map<String, Object> attributes = AnnotationUtils.getAnnotationAttributes(annotation);
          // Entries are only appended, so importing the same class twice registers each of its
          // fields twice.
          CfgCenterComponentMgr.getInstance().getConfigs().add(new CfgCenterUpdComponent(
              clazz.getName(), field, (String) attributes.get("propName"),
              attributes.get("defaultValue")));
        }
      }
    }
    return new String[] {CfgCenterUpdater.class.getName()};
  }

  @Override
  public void setBeanClassLoader(ClassLoader classLoader) {
    this.beanClassLoader = classLoader;
  }

  @Override
  public void setEnvironment(Environment environment) {
    this.environment = environment;
  }

}
