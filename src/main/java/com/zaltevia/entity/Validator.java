/*
 * Checks by reflection that an entity's fields are set. Every declared field without @Optional
 * must be non-null, and fields whose type lies in the entity packages are checked the same way in
 * turn; a null ends the check with a RuntimeException naming Class#field.
 */
package com.zaltevia.entity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reflective class to validate fields in entity objects
 */
public class Validator {

	/**
	 * object must be non-null; only fields declared by its own class are seen, not inherited ones,
	 * and the result is true whenever no exception is thrown.
	 */
	public static boolean validate(Object object) {

		Logger logger =  Logger.getAnonymousLogger();
		long startTime = System.nanoTime();

		Field[] fields = object.getClass().getDeclaredFields();
		for (Field field : fields) {
			// skip compiler-generated fields
			if (field.isSynthetic()) {
				continue;
			}
			// parse annotations
			boolean isOptional = false;
			Annotation[] annotations = field.getAnnotations();
			for (Annotation annotation : annotations) {
				if (annotation.annotationType() == Optional.class) {
					isOptional = true;
				}
			}

			if (!isOptional) {
				// recursively analyse inner objects
				try {
					// Primitive fields are read back boxed, so they always pass this check.
					if (field.get(object) == null) {
						throw new RuntimeException(object.getClass().getName() + '#' + field.getName() + " is invalid");
					} else if ( !field.getType().isPrimitive() && field.getType().getName().startsWith("com.zaltevia.entity")) {
						Validator.validate(field.get(object));
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}

		long endTime = System.nanoTime();
		long taken = endTime - startTime;
		// nanoseconds to microseconds
		logger.log(Level.INFO, "Validation time taken :" + (taken/1000 )+ "micro seconds");
		return true;
	}

}
