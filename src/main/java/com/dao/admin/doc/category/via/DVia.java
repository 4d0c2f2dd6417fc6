package com.dao.admin.doc.category.via;

import com.dao.admin.doc.DSqlAdminDoc;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FSeed;
import com.galvotec.admin.doc.category.via.FVia;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Khoi tao lop DVia ke thua lop DSqlAdminDoc
 */
public class DVia extends DSqlAdminDoc {

   /**
    * Phuong thuc lay tat ca 1 phan tu doc trong doc
    * 
    * @param cnn : cnn Ket noi CSDL
    */
   public FBeans getAllVia(final Connection cnn) throws EException {
      String LOCATION = toString() + "~~>getAllVIA()";                            // LOCATION getAllVIA()
      PreparedStatement prpstm = null;                                                                                  // PreparedStatement
      ResultSet rs = null;                                                                                              // ResultSet
      FBeans beans = null;                                                                                              // FormBeans
      try {
         prpstm = cnn.prepareStatement(SQL_VIA_SELECT_ALL_VIA);
         rs = prpstm.executeQuery();                                                                                    // thuc hien truy van
         beans = new FBeans();                                                                                          // Khoi tao Beans
         FVia beantemp = null;                                                                                        // Form bean
         // Beans is created only after the query runs. With APP_DEBUG off, an error before that
         // point returns null, and an error inside the loop returns the rows read so far. A query
         // with no rows gives an empty FBeans.
         while (rs != null && rs.next()) {                                                                              // chay het rs
            beantemp = new FVia();                                                                                   // khoi tao bean FVia
            // This table keys on VIA_ID rather than ID. getViaById and delete use the same column,
            // so a rename must touch all three.
            beantemp.setId(rs.getInt("VIA_ID"));                                                                        // lay cac Field
            beantemp.setCode(rs.getString("CODE"));
            beantemp.setName(rs.getString("NAME"));
            beantemp.setDescription(rs.getString("DESCRIPTION"));
            beans.add(beantemp);                                                                                         // moi cho add vao beans
         }
      } catch (SQLException sqle) {                                                                                     // loi SQLException
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, sqle);
         }                                                                     // app debug
      } finally {                                                                                                       // cuoi cung
         // The result set is closed before its statement. The connection belongs to the caller and
         // stays open.
         closeResultSet(rs);                                                                                           // dong rs
         closePreparedStatement(prpstm);                                                                               // dong prpstm
      }
      return beans;                                                                                                     // tra ve beans
   }

   /**
    * Phuong thuc them 1 do trong doc
    * 
    * @param cnn : cnn Ket noi CSDL
    * @param seed : seed: CODE, NAME, DESCRIPTION <br>
    * @throws EException
    */
   public boolean addNew(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + "addNew()";
      boolean result = true;                                                                                       // addNew
      PreparedStatement prstm = null;                                                                                   // PreparedStatement
      FVia bean = null;                                                                                       // Form bean

      try {
         // The cast is inside the try and every Exception is caught, so a seed that is not an FVia
         // returns false when APP_DEBUG is off.
         bean = (FVia) seed;                                                                                          // convert Seed thanh FVia
         prstm = cnn.prepareStatement(SQL_VIA_ADD_NEW);                                                         // ADD
         // CODE, NAME and DESCRIPTION bind as parameters 1 to 3 and must match the placeholder
         // order of SQL_VIA_ADD_NEW. A null field is handed to setString as it is.
         prstm.setString(1, bean.getCode());                                                                             // CODE
         prstm.setString(2, bean.getName());                                                                     // NAME
         prstm.setString(3, bean.getDescription());                                                                     // DESCRIPTION
         prstm.execute();                                                                                               // execute
      } catch (final Exception sqle) {                                                                                  // loi exception
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, sqle);
         }                                                                     // app debug
         // Reached only with APP_DEBUG off, since the branch above throws otherwise. A true result
         // therefore only means execute raised no exception.
         result = false;
      } finally {                                                                                                       // cuoi cung
         closePreparedStatement(prstm);                                                                                 // dong prstm
      }
      return result;                                                                                                    // ket qua boolean
   }

   /**
    * Phuong thuc cap nhat 1 do trong doc
    * 
    * @param cnn 		: cnn Ket noi CSDL
    * @param seed 	: seed: ID, CODE, NAME, DESCRIPTION<br>
    */
   public void update(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + " UPDATE ";                                                                                      // LOCATION update
      PreparedStatement prstm = null;                                                                                                 // PreparedStatement
      FVia bean = null;                                                                                                     // Form Bean
      try {
         bean = (FVia) seed;                                                                                          // Convert tu Seed sang Bean
         prstm = cnn.prepareStatement(SQL_VIA_UPDATE);
         // Parameters go CODE, NAME, DESCRIPTION, then ID last, which must match SQL_VIA_UPDATE.
         prstm.setString(1, bean.getCode());                                                                                // CODE
         prstm.setString(2, bean.getName());    
         prstm.setString(3, bean.getDescription());                                                                           // DESCRIPTION
         prstm.setInt(4, bean.getId());                                                                          // ID
         // The row count is ignored and nothing is returned. An unknown ID and an error swallowed
         // with APP_DEBUG off both pass silently.
         prstm.executeUpdate();                                                                                                    // update
      } catch (final Exception sqle) {                                                                                                // loi
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, sqle);
         }                                                                                   // app debug
      } finally {                                                                                                                     // cuoi cung
         closePreparedStatement(prstm);                                                                                             // dong PreparedStatement
      }
   }

   /**
    * Phuong thuc delete 1 do trong doc
    * 
    * @param cnn  	: cnn Ket noi CSDL
    * @param seed	: seed: ID<br>
    */
   public void delete(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + "~~>delete()";                                                                                    // LOCATION delete
      FVia bean = (FVia) seed;                                                                                            // Form bean
      try {
         // The condition names VIA_ID and is built from an int, so it holds only digits. The row
         // count from the inherited delete is ignored.
         delete(cnn, "VIA", "VIA_ID=" + bean.getId());                                                                                 // thuc hien delete
      } catch (EException ex) {
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, ex);
         }                                                                    // loi
      }
   }

   /**
    * Phuong thuc check 1 phan tu doc theo ten
    * 
    * @param cnn 		 : cnn Ket noi CSDL
    * @param seed 	 : seed: NAME
    */
   public boolean checkNameVia(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + "~~>checkNameVIA()";                                                                              // LOCATION checkNameVIA
      boolean result = true;                                                                                                   // result
      PreparedStatement prstm = null;                                                                                                 // PreparedStatement
      ResultSet rs = null;                                                                                                            // ResultSet
      // The cast is outside the try and only SQLException is caught. A seed that is not an FVia
      // therefore throws ClassCastException to the caller whatever APP_DEBUG says, whereas addNew
      // and update catch it.
      FVia bean = (FVia) seed;                                                                                              // gan bean cung la check
      try {
         prstm = cnn.prepareStatement(SQL_VIA_CHECK_NAME);                                                             // check ten
         prstm.setString(1, bean.getName());                                                                                       // NAME
         rs = prstm.executeQuery();                                                                                                  // excute
         // Only existence is tested. True means the query returned at least one row, and its
         // columns are never read.
         result = rs != null && rs.next() ? true : false;
      } catch (SQLException ex) {                                                                                                     // loi SQLException
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, ex);
         }                                                                  // app debug
         // Reached only with APP_DEBUG off. A SQL error reports true, the same as a found row, so
         // callers cannot tell the two apart.
         result = true;                                                                                                              // result true
      } finally {
         closeResultSet(rs);
         closePreparedStatement(prstm);
      }
      return result;                                                                                                                  // tra ve result
   }

   /**
    * Phuong thuc check 1 phan tu doc theo ten va ID
    * 
    * @param cnn 		 : cnn Ket noi CSDL
    * @param seed 	 : seed: ID, NAME
    */
   public boolean checkNameIDVia(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + "~~>checkNameIDVIA()";                                                                            // LOCATION checkNameIDVIA
      boolean result = true;                                                                                                        // result
      PreparedStatement prstm = null;                                                                                                 // PreparedStatement
      ResultSet rs = null;                                                                                                           // ResultSet
      FVia bean = (FVia) seed;                                                                                               // gan bean cung la check
      try {
         prstm = cnn.prepareStatement(SQL_VIA_CHECK_NAME_ID);                                                          // check ten
         // Name binds to parameter 1 and ID to parameter 2. This order must match the placeholders
         // in SQL_VIA_CHECK_NAME_ID.
         prstm.setString(1, bean.getName());                                                                                       // NAME
         prstm.setInt(2, bean.getId());                                                                                          // ID
         rs = prstm.executeQuery();                                                                                                  // excute
         // True when any row comes back for the name and ID pair. Which rows match is decided
         // entirely by SQL_VIA_CHECK_NAME_ID.
         result = rs != null && rs.next() ? true : false;
      } catch (SQLException ex) {                                                                                                    // loi SQLException
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, ex);
         }                                                                   // app debug
         // As in checkNameVia, a swallowed SQL error reports true.
         result = true;                                                                                                             // result true
      } finally {
         closeResultSet(rs);
         closePreparedStatement(prstm);
      }
      return result;    

   }
   
   /**
    * Phuong thuc check 1 phan tu doc theo ma va ID
    * 
    * @param cnn 		 : cnn Ket noi CSDL
    * @param seed 	 : seed: ID, CODE
    */
   public boolean checkCodeIDVia(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + "~~>checkNameIDVIA()";
      boolean result = true;                                                                                                        // result
      PreparedStatement prstm = null;                                                                                                 // PreparedStatement
      ResultSet rs = null;                                                                                                           // ResultSet
      // The cast is outside the try, so a wrong seed type reaches the caller as
      // ClassCastException.
      FVia bean = (FVia) seed;                                                                                               // gan bean cung la check
      try {
         prstm = cnn.prepareStatement(SQL_VIA_CHECK_CODE_ID);                                                          // check ma
         // Code binds to parameter 1 and ID to parameter 2, matching SQL_VIA_CHECK_CODE_ID.
         // checkNameIDVia uses the same order with the name.
         prstm.setString(1, bean.getCode());                                                                                       // CODE
         prstm.setInt(2, bean.getId());                                                                                          // ID
         rs = prstm.executeQuery();                                                                                                  // excute
         // True when any row comes back for the code and ID pair. No column of that row is read.
         result = rs != null && rs.next() ? true : false;
      } catch (SQLException ex) {                                                                                                    // loi SQLException
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, ex);
         }                                                                   // app debug
         // A swallowed SQL error reports true, as in the other checks.
         result = true;                                                                                                             // result true
      } finally {
         closeResultSet(rs);
         closePreparedStatement(prstm);
      }
      return result;    

   }
   

   /**
    * Phuong thuc lay 1 phan tu xu ly theo ID
    * 
    * @param cnn : Ket noi CSDL
    * @param bean  : bean: ID<br>
    */
   public FVia getViaById(final Connection cnn, final FVia bean)
         throws EException {
      String LOCATION = toString() + "getViaById()";
      PreparedStatement prpstm = null;
      ResultSet rs = null;
      FVia beantemp = null;
      try {
         prpstm = cnn.prepareStatement(SQL_VIA_SELECT_VIA_BY_ID);
         prpstm.setInt(1, bean.getId());
         rs = prpstm.executeQuery();
         // Only the first matching row is read, and the argument bean supplies only its ID. Null
         // means no row for the ID or a swallowed SQL error.
         if (rs != null && rs.next()) {
            beantemp = new FVia();
            beantemp.setId(rs.getInt("VIA_ID"));
            beantemp.setCode(rs.getString("CODE"));
            beantemp.setName(rs.getString("NAME"));
            beantemp.setDescription(rs.getString("DESCRIPTION"));
         }
      } catch (SQLException sqle) {
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, sqle);
         }
      } finally {
         closeResultSet(rs);
         closePreparedStatement(prpstm);
      }
      return beantemp;
   }

   /**
    * Phuong thuc check 1 phan tu doc theo ma
    * 
    * @param cnn 		 : cnn Ket noi CSDL
    * @param seed 	 : seed: CODE
    */
   public boolean checkCodeVia(final Connection cnn, final FSeed seed) throws EException {
      String LOCATION = toString() + "~~>checkNamePositions()";
      boolean result = true;                                                                                                   // result
      PreparedStatement prstm = null;                                                                                                 // PreparedStatement
      ResultSet rs = null;                                                                                                            // ResultSet
      FVia bean = (FVia) seed;                                                                                              // gan bean cung la check
      try {
         prstm = cnn.prepareStatement(SQL_VIA_CHECK_CODE);                                                             // check ma
         prstm.setString(1, bean.getCode());                                                                                       // CODE
         rs = prstm.executeQuery();                                                                                                  // excute
         // This check binds only the code, while checkCodeIDVia also binds an ID.
         result = rs != null && rs.next() ? true : false;
      } catch (SQLException ex) {                                                                                                     // loi SQLException
         if (AppConfigs.APP_DEBUG) {
            throw new EException(LOCATION, ex);
         }                                                                  // app debug
         // A swallowed SQL error reports true, the same answer as an existing code.
         result = true;                                                                                                              // result true
      } finally {
         closeResultSet(rs);
         closePreparedStatement(prstm);
      }
      return result;                                                                                                                  // tra ve result
   }
}
