package com.selleria.ratutor;

/**
 * Intentionally empty.
 */

public class DataBindingTriggerClass{

}
