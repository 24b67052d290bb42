package com.tcs.formsignerpro.credentialmanagement;

import com.tcs.formsignerpro.ssfconfig.GridPolicy;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Adaptor of grid credentials: a grid of columns A-J and rows 0-9.
 */
public class GridCredential extends Credential
{
	/**
	 * @param strGrid the stored grid value
	 */
	public GridCredential(String strGrid)
	{
		super(strGrid);
	}

	/**
	 * Picks distinct random cells, as many as the GridPolicy of the credential type asks for.
	 * @param strCredentialName the credential name
	 * @return the cells concatenated, two characters each (column A-J, row 0-9), e.g. "A3J0C7"
	 */
	public static String generateGridCellsForAuth(String strCredentialName)
	{
		int iNoOfCells = ((GridPolicy) CredentialManagementService.getPolicy(strCredentialName))
				.getNoOfCells();
		List arrListCells = new ArrayList();
		for (char cColumn = 'A'; cColumn <= 'J'; cColumn++)
		{
			for (char cRow = '0'; cRow <= '9'; cRow++)
			{
				arrListCells.add("" + cColumn + cRow);
			}
		}
		SecureRandom objRandom = new SecureRandom();
		StringBuffer sbCells = new StringBuffer();
		for (int i = 0; i < iNoOfCells; i++)
		{
			sbCells.append(arrListCells.remove(objRandom.nextInt(arrListCells.size())));
		}
		return sbCells.toString();
	}
}
