/*
 * Plain stand-in for the Branch deep-link service's error type; the stand-in never reports an error.
 */
package io.branch.referral;

public class BranchError {
}
