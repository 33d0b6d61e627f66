/*
 * Empty package-private class with no fields, methods or constructors declared.
 */
package ir.telbelio.zaynabiyeh.util;

class Placeholder {
}
