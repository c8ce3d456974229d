/*
 * Reads test.txt into a buffer sized by available() and then prints a formatted timestamp, the
 * result of a number-format check on a zero-padded negative string, and a fixed greeting. Any
 * missing-file or read error is printed as a stack trace rather than rethrown.
 */
import com.welnozo.hashAllSys.util.DateTimeUtil;
import com.welnozo.hashAllSys.validations.HashValidationMethod;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

public class Test {
	   public static void main(String args[]){
		     try{
		      File file = new File("test.txt");
		      FileInputStream inFile = new FileInputStream(file);
		      DataInputStream inData = new DataInputStream(inFile);
		      byte[] dataBuffer = new byte[inFile.available()];
		      
		      // A single read call fills as many bytes as the stream returns at once; the count it
		      // returns is not checked.
		      inData.read(dataBuffer);
		      System.out.println(DateTimeUtil.getDate("yyyy-MM-dd-HH:mm:ss:SSS", new Date()));
		      inData.close();
		      inFile.close();
		      System.out.println(HashValidationMethod.IsValidNumberFormat("-000000002", false, false));
	
		      System.out.println("Yo");
		      String ori = "B ";
		      ori.substring(0,1);
		      ori.substring(1,1);
		     }catch(FileNotFoundException e){
		       e.printStackTrace();
		     }catch(IOException e){
		       e.printStackTrace();
		     }
	   }
	}
