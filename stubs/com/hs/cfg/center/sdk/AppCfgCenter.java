package com.hs.cfg.center.sdk;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * 配置中心SDK的替身（stub）：真正的SDK不可得，这里以properties文件为配置中心。
 * 文件取系统属性 cfg.center.file，否则为工作目录下的 cfgcenter.properties，每次调用都重新读取。
 */
public class AppCfgCenter {

  public static String getKey(String key, String defaultValue) {
    Properties props = new Properties();
    try (Reader reader = Files.newBufferedReader(
        Paths.get(System.getProperty("cfg.center.file", "cfgcenter.properties")))) {
      props.load(reader);
    } catch (IOException e) {
      // 文件不存在或不可读时用默认值
    }
    return props.getProperty(key, defaultValue);
  }

  public static int getKey(String key, int defaultValue) {
    return Integer.parseInt(getKey(key, String.valueOf(defaultValue)));
  }

  public static long getKey(String key, long defaultValue) {
    return Long.parseLong(getKey(key, String.valueOf(defaultValue)));
  }

  public static double getKey(String key, double defaultValue) {
    return Double.parseDouble(getKey(key, String.valueOf(defaultValue)));
  }

}
