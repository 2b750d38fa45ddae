/*
 * Keeps a fixed license notice in one private static constant and hands it out through a single
 * static accessor. The class is abstract and has no instance state, so callers read the text
 * through the class name without creating an object, and every call yields the same string.
 */
package com.oblerio.utils;

/**
 * Being abstract, the class cannot be instantiated directly; the intended entry point is the
 * static license() method.
 */
public abstract class SIGH_license {
	
	/**
	 * Every operand here is a string literal, so the whole expression is a compile-time constant
	 * that the compiler folds into one string. Most pieces end in "\n", but a few do not and join
	 * with the next piece on the same line, such as "fee information and " + " commercial use
	 * licenses", and the final sentence " Or contact..." follows "clarification of use." directly.
	 * The text therefore ends without a trailing newline. Runs of spaces concatenated in front of
	 * the numbered conditions produce the indentation when printed.
	 */
	private static final String license = 
			
			         " COPYRIGHT © 2009 Acme Widgets Co.\n" +
			         " ALL RIGHTS RESERVED\n" +
			         " \n" +
			         " Software License Agreement\n" +
			         " \n" +
			         " By using this software you are agreeing to be bound by this license agreement.\n" +
			         " If you do not agree to be bound by this license, do not use this software.\n" +
			         " Either delete software package completely or return the physical package,\n" +
			         " including the distribution media in the original packaging, unopened, to the manufacturer at:\n" +
			         "    " + " Acme Widgets Co.\n" +
			         "    " + " ATTN: PKG RETURN\n" +
			         "    " + " 100 Example Street\n" +
			         "    " + " Exampletown, XX USA 00000\n" +
			         " \n" +
			         " This package may not be used or redistributed as part of a commercial release under this license.\n" +
			         " Contact the owner of the software (A.W.C.) for fee information and " +
			         " commercial use licenses.\n" +
			         " (Contact information: email to sales@acme-widgets.example)\n" +
			         " \n" +
			         " Non-commercial use license: You may use and/or redistribute the java package\n" +
			         " included in this distribution as is or as part of another software package\n" +
			         " owned by you as long as the following conditions are met:\n" +
			         "     "  + " 1. The new package cannot alter the functionality or use of the existing package.\n" +
			         "     "  + " 2. The new package must allow the user access to the “version” method of the existing package.\n" +
			         "     "  + " 3. The new package must allow the user access to the “license” method of the existing package.\n" +
			         "     "  + " 4. This Software License Agreement, in its entirety, must be included in your documentation.\n" +
			         "     "  + " 5. The following notice must be included in your documentation:\n" +
			         "      "   + " All packages that begin with com.oblerio are copyrighted products and the copyright is owned by\n" +
			         "      "   + " Acme Widgets Co.. ALL RIGHTS reserved.\n\n" +
			
			         " This software package includes and uses the\n" +
			         " com.oblerio.util.strings.c_functions.jar package developed\n" +
			         " by: Acme Widgets Co. (A.W.C.).\n" +
			         " For more information on this or any other software package from A.W.C.,\n" +
			         " email info@acme-widgets.example\n\n" +
			        
			         " Non-commercial use license:\n" +
			         " You may use and/or redistribute the java package included in this distribution as is or as part\n" +
			         " of another software package owned by you as long as the following conditions are met:\n" +
			         "  1. The new package cannot alter the functionality or use of the existing package.\n" +
			         "  2. The new package must allow the user access to the “version” method of the existing package.\n" +
			         "  3. The new package must allow the user access to the “license” method of the existing package.\n" +
			         "  4. This Software License Agreement, in its entirety, must be included in your documentation.\n" +
			         "  5. The following notice must be included in your documentation.\n" +
			         "     " + " “Csprintf.jar is COPYRIGHT © 2009 by Acme Widgets Co.. ALL RIGHTS reserved.\n\n" +
			         "     " + " This software package includes and uses the Csprintf.jar package developed by:\n" +
			         "     " + " Acme Widgets Co. (A.W.C.).\n" +
			         "     " + " For more information on this or any other software package from A.W.C., email info@acme-widgets.example\n\n" +
			
			         "     " + " This software may not be included in a commercial package.\n\n" +
			
			         " This package may be distributed via a network.\n" +
			         " THIS SOFTWARE IS PROVIDED BY ACME WIDGETS CO. “AS IS”,\n" +
			         " WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED,\n" +
			         " INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY,\n" +
			         " FITNESS FOR A PARTICULAR PURPOSE AND NON-INFRINGEMENT OF THIRD PARTY RIGHTS.\n" +
			         " IN NO EVENT SHALL THE COPYRIGHT HOLDER OR HOLDERS INCLUDED IN THIS NOTICE\n" +
			         " BE LIABLE FOR ANY CLAIM, OR ANY SPECIAL INDIRECT OR CONSEQUENTIAL DAMAGES,\n" +
			         " OR ANY DAMAGES WHATSOEVER RESULTING FROM LOSS OF USE, DATA OR PROFITS,\n" +
			         " WHETHER IN AN ACTION OF CONTRACT, NEGLIGENCE OR OTHER TORTIOUS ACTION,\n" +
			         " ARISING OUT OF OR IN CONNECTION WITH THE USE OR PERFORMANCE OF THIS SOFTWARE.\n\n" +
			
			         " USE OF THE SOFTWARE CONSTITUTES AGREEMENT TO CONFORM WITH THIS LICENSE AND TO BE\n" +
			         " BOUND BY THE LEGAL CONSEQUENCES OF VIOLATING THIS LICENSE.\n" +
			         " See the Csprintf User's Manual for additional information and clarification of use." +
			         " Or contact Acme Widgets Co. at info@acme-widgets.example.";
			         
	
	
	/**
	 * The method shares its name with the field; Java keeps field and method names apart, so both
	 * can exist side by side and the call form license() always means this method.
	 */
	public static String license(){
		
		// The stored constant is returned as it is; because String is immutable, a caller cannot
		// change the text that later callers receive.
		return license;
		
	}

}
