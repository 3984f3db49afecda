/*
 * Runs an end-to-end check with a temporary properties file standing in as the config center.
 * @Order fixes the test order, and both tests share the static context, bean and file. The first
 * test checks that center values and annotation defaults are loaded. The second rewrites the file
 * and waits for the fields to follow, starting from the state the first test left behind.
 */
package com.hs.cfg.client.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 配置类测试：启动时加载配置中心的值，运行中跟随其变更
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ExampleConfigTest {

  private static Path file;

  private static ExampleConfig config;

  @BeforeAll
  static void start() throws Exception {
    file = Files.createTempFile("cfgcenter", ".properties");
    Files.write(file, "example.name=center\nexample.port=9090\n".getBytes());
    // This property must be set before the context starts, because the center reads the file path
    // from it.
    System.setProperty("cfg.center.file", file.toString());
    config = new AnnotationConfigApplicationContext(ExampleConfig.class)
        .getBean(ExampleConfig.class);
  }

  @Test
  @Order(1)
  void loadsCenterValuesAndDefaults() throws Exception {
    // The fields may still be unset when the context returns, so the test polls until all four
    // hold values.
    await(() -> config.name != null && config.port != null && config.timeout != 0
        && config.ratio != null);
    assertEquals("center", config.name);
    assertEquals(9090, config.port);
    // timeout and ratio are absent from the file, so their annotation defaults, 3000 and 0.5, are
    // expected.
    assertEquals(3000L, config.timeout);
    assertEquals(0.5, config.ratio);
  }

  @Test
  @Order(2)
  void followsChangesAndKeepsUnparsableField() throws Exception {
    await(() -> config.port != null);
    Integer port = config.port;
    // "x" cannot be parsed as an integer, so port must stay at 9090 while the other three fields
    // change.
    Files.write(file, "example.name=new\nexample.port=x\nexample.timeout=42\nexample.ratio=0.25\n"
        .getBytes());
    await(() -> "new".equals(config.name) && config.timeout == 42
        && Double.valueOf(0.25).equals(config.ratio));
    assertEquals(port, config.port);
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls at most 50 times, 100 ms apart, for about 5 seconds. A final check then fails the test
    // on timeout.
    for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
    }
    assertTrue(condition.getAsBoolean());
  }

}
