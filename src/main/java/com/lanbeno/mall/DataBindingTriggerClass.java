package com.lanbeno.mall;

/**
 * Trigger class for generating the BR class.
 */
public class DataBindingTriggerClass {
  // intentionally left blank
}
